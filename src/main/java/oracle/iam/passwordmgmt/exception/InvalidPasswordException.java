package oracle.iam.passwordmgmt.exception;

import java.util.Locale;

/**
 * Represents an invalid password error. 
 */
public class InvalidPasswordException extends Exception
{
	/**
	 * Creates an InvalidPasswordException instance which represents a invalid password error.
	 * @param policyDescription Password rules.
	 * @param preferredLocale Preferred locale specifying the language in which exception details need to be localized.
	 */
	public InvalidPasswordException(String policyDescription, Locale preferredLocale)
	{
		// preferredLocale is not read. The message is policyDescription unchanged.
		super(policyDescription);
	}

	public InvalidPasswordException(String message) {
		super(message);
	}

	public String getExceptionDetails()
	{
		// Always returns an empty string.
		return "";
	}
	
}
