package app.model;

/**
 * Country row from getCountries; the code picks the global operators. Field names match the JSON
 * keys.
 */
public class Country {

    public String code;

    /**
     * Underscored to match the JSON key, so no renaming is needed.
     */
    public String country_name;

    public String getCode() {
        return code;
    }

    public String getCountry_name() {
        return country_name;
    }
}
