// Stand-in for the tutorial-overlay widget's target kinds (outside code that no registry serves):
// only the Default kind the app uses.
package overlaytarget;

public abstract class TargetType {
    private TargetType() {
    }

    /** A plain highlighted target. */
    public static final class Default extends TargetType {
        public static final Default INSTANCE = new Default();

        private Default() {
        }
    }
}
