// Stand-in for the JS bridge's arguments of an image preview: the image URLs and the one shown first.
package com.calverex.smart.jsbridge.data;

import java.util.List;

public class ImageData {
    public List<String> images;
    public int initialIndex;
}
