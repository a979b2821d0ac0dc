/*
 * Stand-in for the Braintree Android SDK (com.braintreepayments.api:braintree, v2/v3 API), written
 * for this app; it is not the library's code and holds only the members this app calls.
 */
package com.braintreepayments.api.models;

/** A postal address on a PayPal account; the app only asks for it and never reads it. */
public class PostalAddress {
}
