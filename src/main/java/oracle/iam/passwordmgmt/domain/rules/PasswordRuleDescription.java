package oracle.iam.passwordmgmt.domain.rules;

/**
 * Represents information regarding a password rule.
 */
public class PasswordRuleDescription 
{
	private String resourceBundleKey;
	private String placeHolderValue;
	
	/**
	 * Creates a PasswordRuleDescription instance
	 * @param resourceBundleKey Resource bundle key representing a password rule
	 * @param placeHolderValue Place holder value to be replaced for a token in the i18n message
	 */
	public PasswordRuleDescription(String resourceBundleKey,
	                               String placeHolderValue) 
	{
		super();
		this.resourceBundleKey = resourceBundleKey;
		this.placeHolderValue = placeHolderValue;
	}
	
	
	/**
	 * Overriding default implementation of equals().
	 */
	public boolean equals(Object obj) 
	{
		if (obj != null && obj instanceof PasswordRuleDescription)
		{
			PasswordRuleDescription other = (PasswordRuleDescription)obj;
			
			// resourceBundleKey must be non-null on this instance. The place holder values are
			// compared null-safely, so two null values are equal.
			return (this.resourceBundleKey.equals(other.getResourceBundleKey()) && (this.placeHolderValue == other.getPlaceHolderValue() || (this.placeHolderValue != null && this.placeHolderValue.equals(other.getPlaceHolderValue()))));
		}
		
		return false;
	}
	
	
	/**
	 * Returns the hashCode of the PasswordRuleDescription instance, computed
	 * from the same fields as equals().
	 */
	public int hashCode() 
	{
		return 31 * resourceBundleKey.hashCode() + (placeHolderValue == null ? 0 : placeHolderValue.hashCode());
	}

	/**
	 * Returns String representation of the PasswordRuleDescription instance.
	 */
	public String toString() 
	{
		StringBuilder sb = new StringBuilder();
		// With key "k" and a null place holder value, this gives
		// "resourceBundleKey:k,placeHolderValue:null".
		sb.append("resourceBundleKey:").append(resourceBundleKey).append(",").append("placeHolderValue:").append(placeHolderValue);
		return sb.toString();
	}

	/**
	 * Returns the resource bundle key.
	 * @return Resource bundle key.
	 */
	public String getResourceBundleKey() 
	{
		return resourceBundleKey;
	}


	/**
	 * Returns the place holder value.
	 * @return Place holder value.
	 */
	public String getPlaceHolderValue() 
	{
		return placeHolderValue;
	}
}
