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
	 * Lower numbers sort first: allowed characters (0) come before disallowed and required
	 * characters (1), so the allowed set cannot undo a removal, then length (2),
	 * starts-with-alphabet (3), the per-category minimums (4 to 6), and last the rules not in the
	 * map (7). Classes with equal numbers keep no defined order between them.
	 */
	private static final Map<Class<?>, Integer> PASSWORD_RULES_PRECEDENCE = getPasswordRulesPrecedence();
	private static final Integer UNMAPPED_RULES_PRECEDENCE = 7;

	@Override
	public int compare(PasswordRule rule1, PasswordRule rule2) {
		// Subtraction is safe here because every precedence value lies between 0 and 7.
		return getPrecedence(rule1) - getPrecedence(rule2);
	}
	
	private static Integer getPrecedence(PasswordRule rule) {
		Integer precedence = PASSWORD_RULES_PRECEDENCE.get(rule.getClass());
		return precedence == null ? UNMAPPED_RULES_PRECEDENCE : precedence;
	}
	
	/**
	 * Keys are exact classes, so a subclass of a listed rule gets no precedence and sorts last.
	 */
	private static Map<Class<?>, Integer> getPasswordRulesPrecedence() {
		Map<Class<?>, Integer> passwordRulesPrecedence = new HashMap<Class<?>, Integer>();
		passwordRulesPrecedence.put(DisallowedCharactersRule.class, 1);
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
