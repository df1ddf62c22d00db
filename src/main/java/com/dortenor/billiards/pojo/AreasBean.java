/*
 * Fixed three-level region tree: each level repeats id, parent_id, name and is_hot, and only the
 * two outer levels carry a children list.
 */
package com.dortenor.billiards.pojo;

import java.util.List;

public class AreasBean {

    public int id;
    public int parent_id;
    public String name;
    public int is_hot;
    /**
     * Null unless set, since it has no initializer.
     */
    public List<ChildrenBeanX> children;


    public static class ChildrenBeanX {

        public int id;
        public int parent_id;
        public String name;
        public int is_hot;
        public List<ChildrenBean> children;


        public static class ChildrenBean {

            public int id;
            public int parent_id;
            public String name;
            public int is_hot;

        }


    }
}
