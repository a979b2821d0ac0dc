/*
 * Receives the country picked in CountryPickerDialog and applies it to the owning LoginFragment,
 * whose later OTP and SMS steps read the new choice.
 */
package app.login;

import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.CountryISDPojo;

import country.CountryPickerDialog;

class CountrySelectionListener implements CountryPickerDialog.CountryPickerListener {
    final LoginFragment fragment;

    CountrySelectionListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountrySelected(CountryISDPojo country) {
        // Replaces the current selection, then shows the flag emoji, a space and the dial code, in
        // the same format loadCountries writes.
        this.fragment.selectedCountry = country;
        this.fragment.binding.editTextFirst.setText(country.getEmoji() + " " + country.getDial_code());
    }
}
