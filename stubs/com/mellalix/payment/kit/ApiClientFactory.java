/*
 * Stand-in for the Easebuzz payment kit (its PWE checkout, here under the package name
 * com.mellalix.payment.kit), written for this app; it is not the library's code. It builds the
 * Retrofit client PWECheckoutActivity calls the kit's cancel services with.
 */
package com.mellalix.payment.kit;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** A Retrofit client for a host; text answers come back as String. */
public final class ApiClientFactory {

    private ApiClientFactory() {
    }

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(ScalarsConverterFactory.create()).build();
    }
}
