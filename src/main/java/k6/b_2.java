package k6;

/** Rounded-rectangle highlight shape of a coach-mark target (minified name kept from its caller). */
public final class b_2 {
}
