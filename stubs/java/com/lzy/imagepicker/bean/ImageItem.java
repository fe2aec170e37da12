// Stand-in for com.lzy ImagePicker's ImageItem: one picked image; path is its file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;
}
