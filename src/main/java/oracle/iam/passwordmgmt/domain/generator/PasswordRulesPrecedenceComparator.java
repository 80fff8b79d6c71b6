package oracle.iam.passwordmgmt.domain.generator;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import oracle.iam.passwordmgmt.domain.rules.AllowedCharactersRule;
import oracle.iam.passwordmgmt.domain.rules.DisallowedCharactersRule;
import oracle.iam.passwordmgmt.domain.rules.MaxLengthRule;
import oracle.iam.passwordmgmt.domain.rules.MinAlphabetsRule;
import oracle.iam.passwordmgmt.domain.rules.MinAlphanumeralsRule;
import oracle.iam.passwordmgmt.domain.rules.MinLengthRule;
import oracle.iam.passwordmgmt.domain.rules.MinLowerCaseRule;
import oracle.iam.passwordmgmt.domain.rules.MinNumeralsRule;
import oracle.iam.passwordmgmt.domain.rules.MinUpperCaseRule;
import oracle.iam.passwordmgmt.domain.rules.PasswordRule;
import oracle.iam.passwordmgmt.domain.rules.RequiredCharsRule;
import oracle.iam.passwordmgmt.domain.rules.StartsWithAlphabetRule;

public class PasswordRulesPrecedenceComparator implements Comparator<PasswordRule> {
	
	/**
	 * Lower numbers sort first: character-set rules (0) come before required characters (1),
	 * length (2), starts-with-alphabet (3), then the per-category minimums (4 to 6). Classes with
	 * equal numbers keep no defined order between them.
	 */
	private static final Map<Class<?>, Integer> PASSWORD_RULES_PRECEDENCE = getPasswordRulesPrecedence();

	@Override
	public int compare(PasswordRule rule1, PasswordRule rule2) {
		// A rule whose class is not in the map compares as equal to every other rule, so this
		// ordering is not transitive once unmapped rules are mixed in. Subtraction is safe here
		// because every precedence value lies between 0 and 6.
		return (PASSWORD_RULES_PRECEDENCE.get(rule1.getClass()) == null || 
					PASSWORD_RULES_PRECEDENCE.get(rule2.getClass()) == null) ? 0 : 
			(PASSWORD_RULES_PRECEDENCE.get(rule1.getClass()).intValue() - PASSWORD_RULES_PRECEDENCE.get(rule2.getClass()).intValue());
	}
	
	/**
	 * Keys are exact classes, so a subclass of a listed rule gets no precedence and falls into the
	 * "equal" case above.
	 */
	private static Map<Class<?>, Integer> getPasswordRulesPrecedence() {
		Map<Class<?>, Integer> passwordRulesPrecedence = new HashMap<Class<?>, Integer>();
		passwordRulesPrecedence.put(DisallowedCharactersRule.class, 0);
		passwordRulesPrecedence.put(AllowedCharactersRule.class, 0);
		passwordRulesPrecedence.put(RequiredCharsRule.class, 1);
		passwordRulesPrecedence.put(MinLengthRule.class, 2);
		passwordRulesPrecedence.put(MaxLengthRule.class, 2);
		passwordRulesPrecedence.put(StartsWithAlphabetRule.class, 3);
		passwordRulesPrecedence.put(MinLowerCaseRule.class, 4);
		passwordRulesPrecedence.put(MinUpperCaseRule.class, 4);
		passwordRulesPrecedence.put(MinAlphabetsRule.class, 5);
		passwordRulesPrecedence.put(MinNumeralsRule.class, 5);
		passwordRulesPrecedence.put(MinAlphanumeralsRule.class, 6);
		return passwordRulesPrecedence;
	}

}
