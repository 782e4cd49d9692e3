/*
 * Observable base for one table row, holding an id and a description. Subclasses convert rows to
 * and from an entity of type T and validate input. Sign, hours and default value are optional
 * features: the base returns empty or false values here and subclasses override them. Rows sort by
 * id through compareTo.
 */
package com.evtanor.ldsmobile.ui.systemtable;

import androidx.databinding.BaseObservable;

public abstract class SystemTableLine<T> extends BaseObservable implements Comparable<SystemTableLine> {

    private String id;
    private String description;


    public SystemTableLine() {

    }
    public void clearFields(){
        setId("");
        setDescription("");
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        // Never returns null: a null id comes back as "".
        return id == null ? "" : String.valueOf(id);
    }


    /**
     * getId always returns a String, so this yields String.class.
     */
    public Class getIdType() {
        return getId().getClass();
    }

    public void setId(String id) {
        this.id = id;
    }

    public SystemTableLine(String id) {
        this.id = id;
    }

    public String getLabel() {
        return null;
    }
    public boolean isEditable(){return true;}

    public abstract SystemTableLine fromEntity(T o);

    public abstract T toEntity();

    public abstract String validate(String s);

    /**
     * Returns the text "false", not a boolean.
     */
    public String isDefaultValue(){return "false";}

    public boolean hasDefaultValue(){return false;}

    public String getSign() {
        return "";
    }

    public void setSign(String sign) {
    }

    public boolean hasSign(){
        return false;
    }

    public String getHours() {
        return "";
    }

    public void setHours(String hours) {
    }

    public boolean hasHours(){
        return false;
    }

    /**
     * Because getId returns non-null Strings, the comparison ends at String.compareTo, which is
     * lexicographic; for example, "10" sorts before "9".
     */
    @Override
    public int compareTo(SystemTableLine other) {

        if(getId() == null ){
            return  -1;
        } else if(other.getId() == null){
            return 1;
        } else if(getIdType().equals(Integer.class) && other.getIdType().equals(Integer.class)){
            return Integer.valueOf(getId()).compareTo(Integer.valueOf(other.getId()));
        }
        return getId().compareTo(other.getId());
    }

}
