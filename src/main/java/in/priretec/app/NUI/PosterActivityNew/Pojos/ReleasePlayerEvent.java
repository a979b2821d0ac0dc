/*
 * Field-less class whose one member is an explicit no-argument constructor.
 */
package in.priretec.app.NUI.PosterActivityNew.Pojos;

public class ReleasePlayerEvent {

    public ReleasePlayerEvent() {
    }
}
