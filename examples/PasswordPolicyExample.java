/*
 * Checks each command-line argument against a sample policy of ten rules, then prints one password
 * generated for the same policy. Each argument prints either "valid" or the message of the first
 * rule that rejects it. The same rule list is used for validation and for generation.
 * PasswordGenerator sorts its own copy, so this list keeps its order.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import oracle.iam.passwordmgmt.domain.generator.PasswordGenerator;
import oracle.iam.passwordmgmt.domain.rules.*;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

/**
 * Checks the passwords given on the command line against a sample policy, and generates one
 * password that meets it.
 */
public class PasswordPolicyExample
{
	public static void main(String[] args) throws InvalidPasswordException
	{
		List<PasswordRule> policy = new ArrayList<PasswordRule>();
		policy.add(new MinLengthRule(10));
		policy.add(new MaxLengthRule(16));
		policy.add(new StartsWithAlphabetRule());
		policy.add(new MinUpperCaseRule(1));
		policy.add(new MinLowerCaseRule(1));
		policy.add(new MinNumeralsRule(2));
		policy.add(new MinSpecialCharsRule(1));
		policy.add(new MaxRepeatedCharsRule(2));
		policy.add(new DisallowedCharactersRule(new LinkedHashSet<Character>(Arrays.asList('O', '0', 'l', '1'))));
		policy.add(new DisallowedSubstringsRule(new HashSet<String>(Arrays.asList("password", "1234"))));

		for (String password : args)
		{
			try
			{
				// The first rule that throws ends this loop, so each password reports at most one
				// failure, even when several rules reject it.
				for (PasswordRule rule : policy)
				{
					rule.validate(password.toCharArray());
				}
				System.out.println("\"" + password + "\": valid");
			}
			catch (InvalidPasswordException e)
			{
				System.out.println("\"" + password + "\": " + e.getMessage());
			}
		}
		// Throws out of main if the rules cannot be met together, or if all ten generated
		// passwords fail validation.
		System.out.println("Generated: " + new String(new PasswordGenerator().generatePassword(policy)));
	}
}
