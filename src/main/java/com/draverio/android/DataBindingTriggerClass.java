package com.draverio.android;

/**
 * Empty placeholder class related to data binding generation.
 **/
public class DataBindingTriggerClass {}
