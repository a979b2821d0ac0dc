/*
 * Nine constants naming outcomes of an allowed-to-watch check; they carry no fields or methods.
 */
package in.priretec.app.nui2.playerScreen.pojos;

public enum IsAllowedErrorCodes
{
    SUCCESS,
    NOT_LOGGEDIN,
    GEO_BLOCKED,
    SUBSCRIPTION_MISSING,
    SUBSCRIPTION_PACK_INVALID,
    GENERIC,
    INCOMPLETE,
    NOT_RENTED,
    INVALID_SUBSCRIPTION_REGION,

}
