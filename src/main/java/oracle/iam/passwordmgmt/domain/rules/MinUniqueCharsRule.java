/*
 * Requires a minimum number of distinct characters. Seed asks the password space to add characters
 * for any shortfall in distinct ones, and validate counts distinct chars with a HashSet.
 */
package oracle.iam.passwordmgmt.domain.rules;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.utils.Utils;

/**
 * Absent from PasswordRulesPrecedenceComparator's map, so it sorts last (7), after every length
 * and category rule.
 */
public class MinUniqueCharsRule extends PasswordRule {

	private Integer minUniqueChars;

	public MinUniqueCharsRule(Integer numUniqueChars) {
		this.minUniqueChars = numUniqueChars;
	}

	/**
	 *	NOTE: This can violate max length constraints. Should be used with caution
	 */
	@Override
	public void seed(PasswordSpace passwordSpace) {
		List<Character> passwordBuffer = passwordSpace.getPasswordBuffer();
		int uniqueCharsCount = Utils.countUniqueChars(passwordBuffer);
		if (uniqueCharsCount < minUniqueChars) {
			// The request equals the shortfall in distinct characters: with minUniqueChars 5 and a
			// buffer "aab" holding 2 distinct, 3 characters are requested.
			passwordSpace.addCharactersToBuffer(minUniqueChars - uniqueCharsCount);
		}
	}

	@Override
	public void validate(char[] password) throws InvalidPasswordException {
		// Case matters, so 'a' and 'A' count as two. An empty password has 0 distinct characters
		// and fails any minimum above 0.
		Set<Character> uniqueChars = new HashSet<Character>();
		for (int i = 0; i < password.length; i++) {
			uniqueChars.add(password[i]);
		}
		if (uniqueChars.size() < minUniqueChars) {
			throw new InvalidPasswordException(
					"Password should contain at least " + minUniqueChars + " unique characters");
		}
	}

	public Integer getMinUniqueChars() {
		return minUniqueChars;
	}
}
