/*
 * Holds a service's id and name with an active flag that starts as true until setIsactive(false)
 * is called. The fields are public, so they can also be set directly.
 */
package app.model;

public class ServiceItem {
    public String id;
    public String name;
    public boolean isactive =true; //boolean to determine if active or not

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isIsactive() {
        return isactive;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsactive(boolean isactive) {
        this.isactive = isactive;
    }

    public void setName(String name) {
        this.name = name;
    }
}
