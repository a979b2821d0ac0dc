/*
 * Class with no fields or methods; an instance carries only its type.
 */
package in.priretec.app.NUI.PosterActivityNew.Pojos;

public class QOSParamsUpdateEvent {
}
