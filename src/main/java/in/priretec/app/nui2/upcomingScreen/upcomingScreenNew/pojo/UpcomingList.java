/*
 * Holds a list of untyped section objects in a private field that has no constructor or accessors.
 */
package in.priretec.app.nui2.upcomingScreen.upcomingScreenNew.pojo;

import java.util.List;

public class UpcomingList {

    private List<Object> sectionList;
}
