package oracle.iam.passwordmgmt.domain.rules;

import java.util.HashSet;
import java.util.Set;

import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

/**
 * Specifies a list of characters that should be present in the password
 * string.
 */
public class RequiredCharsRule extends PasswordRule
{
	private Set<Character> reqdChars;
	
	
	/**
	 * Creates a RequiredCharsRule instance.
	 * @param reqdChars List of characters that should be present in a password string.
	 */
	public RequiredCharsRule(Set<Character> reqdChars) 
	{
		this.reqdChars = reqdChars;
	}


	/**
	 * @see oracle.iam.passwordmgmt.domain.rules.PasswordRule#seed(oracle.iam.passwordmgmt.domain.generator.PasswordSpace)
	 */
	public void seed(PasswordSpace passwordSpace)
	{
	   // Adds each required character once, since the set holds no duplicates. The order follows
	   // the set's iteration order.
	   for (Character character : this.reqdChars)
	   {
          passwordSpace.addCharacterToBuffer(character);				   
	   }
	}

	/**
	 * @see oracle.iam.passwordmgmt.domain.rules.PasswordValidationRule#validate(char[])
	 */
	public void validate(char[] password) throws InvalidPasswordException
	{
		// Only the presence of each required character is checked, not how often it occurs. An
		// empty required set always passes.
		Set<Character> passwordChars = new HashSet<Character>();
		for (int i = 0; i < password.length ; i++)  passwordChars.add(password[i]);
		
		for (Character reqdChar : this.reqdChars)
		{
			if (!passwordChars.contains(reqdChar))
			{
                // Stops at the first missing character, so the message names only that one.
                throw new InvalidPasswordException("Password does not contain required character '" + reqdChar + "'");				
			}
		}
	}

	
	/**
	 * Returns the list of characters that should be present in a password string.
	 * @return List of all required characters.
	 */
	public Set<Character> getRequiredChars()
	{
		return this.reqdChars;
	}
}
