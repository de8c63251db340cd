package com.fenlevik.app.view.adapter;

/**
 * Named only as the type of HomeOidAdapter's tallyAdapter field, which nothing assigns or reads.
 */
public class PlanDetailTallyAdapter {
}
