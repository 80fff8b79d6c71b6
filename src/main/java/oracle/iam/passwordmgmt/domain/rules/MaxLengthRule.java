/*
 * Carries a maximum password length, which constrain passes unchanged to the password space.
 * PasswordRulesPrecedenceComparator ranks it at 2, alongside MinLengthRule.
 */
package oracle.iam.passwordmgmt.domain.rules;

import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

public class MaxLengthRule extends PasswordRule {
	
	private Integer maxLength ;
	
	public MaxLengthRule(Integer maxLength) {
		this.maxLength = maxLength;
	}
	
	@Override
	public void constrain(PasswordSpace passwordSpace) {
		passwordSpace.setMaxLength(maxLength);
	}

	@Override
	public void validate(char[] password)
			throws InvalidPasswordException {
		
	}
	
	public Integer getMaxLength() {
		return maxLength;
	}
}
