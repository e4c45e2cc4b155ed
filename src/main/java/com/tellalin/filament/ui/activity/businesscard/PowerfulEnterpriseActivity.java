package com.tellalin.filament.ui.activity.businesscard;

/**
 * All strong enterprises (the home page's "more"): the manufacturer list without a group.
 */
public class PowerfulEnterpriseActivity extends ManufactorListActivity {
}
