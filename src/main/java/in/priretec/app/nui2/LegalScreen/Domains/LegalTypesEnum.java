package in.priretec.app.nui2.LegalScreen.Domains;

/**
 * The legal pages the app shows. The constant name is what travels: it is the "legalType" extra of
 * LegalDetailsViewActivity and the clientContentEnum the server is asked for.
 */
public enum LegalTypesEnum {
    TERMS_CONDITIONS,
    PRIVACY_POLICY,
    REFUND_POLICY
}
