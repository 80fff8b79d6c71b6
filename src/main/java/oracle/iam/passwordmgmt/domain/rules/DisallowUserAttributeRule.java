/*
 * Holds two flags, one for the user id and one for the first name. Callers switch them on through
 * setters that can only set them to true.
 */
package oracle.iam.passwordmgmt.domain.rules;

import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

//Disallow a user attribute in a generated password

public class DisallowUserAttributeRule extends PasswordRule {
	
	private boolean firstNameDisallowed;
	
	private boolean userIdDisallowed;
	
	/**
	 * Returns the primitive field boxed, so the result is never null and is false until
	 * setUserIdDisallowed is called.
	 */
	public Boolean isUserIdDisallowed() {
		return userIdDisallowed;
	}

	@Override
	public void validate(char[] password) throws InvalidPasswordException {
		
	}
	
	public void setUserIdDisallowed() {
		this.userIdDisallowed = true;
	}
	
	public void setFirstNameDisallowed() {
		this.firstNameDisallowed = true;
	}
	

}
