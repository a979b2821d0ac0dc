/*
 * Empty class with no fields or methods beyond the implicit constructor.
 */
package in.priretec.app.NUI.PosterActivityNew.Pojos;

public class AnalyticsEvent {
}
