/*
 * Plain data holder for a three-level tree of named, numbered entries, with fields shaped like the
 * nested JSON samples in the comments. Each top entry lists ChildEntity items, and each of those
 * lists ChildEntity2 leaves that also carry a zipcode. All fields are public and start with Java
 * defaults, so a list that is never filled stays null.
 */
package com.seltera.sunmesing.beans;

import java.util.List;

public class AddressBean {

    /**
     * id : 2
     * name : 北京
     * child : [{"id":52,"name":"北京","child":[{"id":2972,"name":"东城区","zipcode":"100000"},{"id":2973,"name":"西城区","zipcode":"100000"},{"id":2975,"name":"朝阳区","zipcode":"100000"},{"id":2976,"name":"丰台区","zipcode":"100000"},{"id":2977,"name":"石景山区","zipcode":"100000"},{"id":2978,"name":"海淀区","zipcode":"100000"},{"id":2979,"name":"门头沟区","zipcode":"100000"},{"id":2980,"name":"房山区","zipcode":"100000"},{"id":2981,"name":"通州区","zipcode":"100000"},{"id":2982,"name":"顺义区","zipcode":"100000"},{"id":2983,"name":"昌平区","zipcode":"100000"},{"id":2984,"name":"大兴区","zipcode":"100000"},{"id":2985,"name":"怀柔区","zipcode":"100000"},{"id":2986,"name":"平谷区","zipcode":"100000"},{"id":2987,"name":"延庆县","zipcode":"100000"},{"id":2988,"name":"密云县","zipcode":"100000"}]}]
     */
    public int id;
    public String name;
    /**
     * id : 52
     * name : 北京
     * child : [{"id":2972,"name":"东城区","zipcode":"100000"},{"id":2973,"name":"西城区","zipcode":"100000"},{"id":2975,"name":"朝阳区","zipcode":"100000"},{"id":2976,"name":"丰台区","zipcode":"100000"},{"id":2977,"name":"石景山区","zipcode":"100000"},{"id":2978,"name":"海淀区","zipcode":"100000"},{"id":2979,"name":"门头沟区","zipcode":"100000"},{"id":2980,"name":"房山区","zipcode":"100000"},{"id":2981,"name":"通州区","zipcode":"100000"},{"id":2982,"name":"顺义区","zipcode":"100000"},{"id":2983,"name":"昌平区","zipcode":"100000"},{"id":2984,"name":"大兴区","zipcode":"100000"},{"id":2985,"name":"怀柔区","zipcode":"100000"},{"id":2986,"name":"平谷区","zipcode":"100000"},{"id":2987,"name":"延庆县","zipcode":"100000"},{"id":2988,"name":"密云县","zipcode":"100000"}]
     */

    public List<ChildEntity> child;

    /**
     * Middle level of the tree; its child list holds the leaf entries and is null until something
     * fills it.
     */
    public static class ChildEntity {
        public int id;
        public String name;
        /**
         * id : 2972
         * name : 东城区
         * zipcode : 100000
         */

        public List<ChildEntity2> child;

        public static class ChildEntity2 {
            public int id;
            public String name;
            /**
             * Kept as a String rather than a number, so a code with leading zeros keeps them.
             */
            public String zipcode;

        }
    }
}
