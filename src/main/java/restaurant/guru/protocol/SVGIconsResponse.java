package restaurant.guru.protocol;

import java.util.Map;

/**
 * SVG text of the filter icons by icon key.
 */
public class SVGIconsResponse extends DefaultResponse {
    public Map<String, String> icons;
}
