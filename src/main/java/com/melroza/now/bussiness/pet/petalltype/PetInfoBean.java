/*
 * One pet entry as shown in the selection list; choice equal to 1 marks the selected pet.
 */
package com.melroza.now.bussiness.pet.petalltype;

public class PetInfoBean{

    public long pet_id;
    public String role;
    public String nick;
    public String logo_url;
    public String device_imei;
    public String sim_deadline;
    public int choice;

}
