// Stand-in for Realm's generated proxy interface: the accessors of the Operation model.
package io.realm;

public interface com_evtanor_ldsmobile_data_model_OperationRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$fakePropertyToTestMigration();
    public void realmSet$fakePropertyToTestMigration(String value);
    public Double realmGet$hours();
    public void realmSet$hours(Double value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
