package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * Holder of the head image types.
 */
public class HeadImagePojo implements Serializable {
    /**
     * One head image of the user. Inner (not static) class, created as headImagePojo.new
     * HeadImageListPojo(); the local "add" cell carries id UrlConstant.ADDIMAGE. isMainHead is
     * set by the screen for the first image.
     */
    public class HeadImageListPojo implements Serializable {
        private String id;
        private String imagesPath;
        public boolean isMainHead;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImagesPath() {
            return imagesPath;
        }
    }

    /**
     * Reply of an image upload: the stored path.
     */
    public static class headPath implements Serializable {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
