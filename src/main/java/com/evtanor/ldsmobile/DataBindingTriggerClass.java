package com.evtanor.ldsmobile;

/**
 * Class used to trigger generation of DataBinding classes.
 */
public class DataBindingTriggerClass {

}
