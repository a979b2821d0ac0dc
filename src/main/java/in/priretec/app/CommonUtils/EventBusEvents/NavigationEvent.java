package in.priretec.app.CommonUtils.EventBusEvents;

    /**
     * Defines the events to be used by the Event Bus
     */
    public class NavigationEvent {
        /**
         * Package-private int whose meaning is agreed between the code that posts it and the code
         * that handles it.
         */
        int nevigateto;
        public NavigationEvent(int nevigateto){
            this.nevigateto=nevigateto;
        }

        public int getNevigateto() {
            return nevigateto;
        }

        public void setNevigateto(int nevigateto) {
            this.nevigateto = nevigateto;
        }
}
