package netscape.javascript;

/**
 * Stand-in for the browser's Java-to-JavaScript bridge, which no host here has.
 */
public class JSException extends RuntimeException
{
	public JSException(String message)
	{
		super(message);
	}
}
