/*
 * Reacts to a pick in the country selection sheet by adjusting the mobile field and recording the
 * choice on the owning login fragment, writing that fragment's binding and selectedCountry fields
 * directly.
 */
package in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew;

import android.text.InputFilter;

import countrypicker.BottomSheetForCountrySelection;

import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.CountryISDPojo;

class CountrySelectListener implements BottomSheetForCountrySelection.OnCountrySelectedListener {
    final LoginScreenFragmentNew fragment;

    CountrySelectListener(LoginScreenFragmentNew lsfn) {
        fragment = lsfn;
    }

    @Override
    public void onCountrySelected(CountryISDPojo countryISDPojo) {
        try{
            // A "+91" pick clears the field and caps it at 10 characters; any other code only sets
            // the cap to 25 and keeps what was typed. Exceptions here are swallowed, so the
            // selection below is still recorded and shown.
            if(countryISDPojo.getDial_code().equalsIgnoreCase("+91")){
                fragment.binding.mobileInput.setText("");
                fragment.binding.mobileInput.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(10)
                });
            }else{
                fragment.binding.mobileInput.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(25)
                });
            }
        }catch (Exception ignore){}
        fragment.selectedCountry = countryISDPojo;
        fragment.binding.countryCodeText.setText(countryISDPojo.getEmoji() + " " + countryISDPojo.getDial_code());
    }
}
