/*
 * Carries one testimonial record as text fields named after the source keys, exposed through
 * read-only getters.
 */
package com.calrovik.model;

public class Testimonial {
    /**
     * With no setters or constructor, these fields can be filled only from the same package or by
     * reflection, such as a mapper matching field names; unset fields stay null.
     */
    String fld_testimonial_id,fld_farmer_name,fld_farmer_address,fld_testimonial_desc,fld_testimonial_img;
    String fld_created_date,fld_link_for_video,fld_type;

    public String getFld_link_for_video() {
        return fld_link_for_video;
    }

    public String getFld_created_date() {
        return fld_created_date;
    }

    public String getFld_type() {
        return fld_type;
    }

    public String getFld_testimonial_id() {
        return fld_testimonial_id;
    }

    public String getFld_farmer_name() {
        return fld_farmer_name;
    }

    public String getFld_farmer_address() {
        return fld_farmer_address;
    }

    public String getFld_testimonial_desc() {
        return fld_testimonial_desc;
    }

    public String getFld_testimonial_img() {
        return fld_testimonial_img;
    }
}
