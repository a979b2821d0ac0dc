/*
 * Seven constants, one per home type, with ordinals in declared order.
 */
package in.priretec.app.nui2.homeScreen.newHome;

public enum HomeType {
      H_PRIRETEC,
      H_IMLI,
      H_FLAUNT,
    H_LIVE_SHOWS,
    H_ULLU ,
    H_U99,
    H_RENT
}
