/*
 * Unchecked error carrying a message, raised when password rules conflict.
 */
package oracle.iam.passwordmgmt.exception;

public class InconsistentPasswordRulesException extends RuntimeException
{

	public InconsistentPasswordRulesException(String message) 
	{
		super(message);
	}
}
