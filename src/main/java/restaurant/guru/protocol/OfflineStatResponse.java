package restaurant.guru.protocol;

/**
 * How many restaurants a region holds (pager.found), asked before downloading it.
 */
public class OfflineStatResponse extends DefaultResponse {
    public Pager pager;
}
