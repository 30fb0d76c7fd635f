package tn.network.core.models.data;

/**
 * The data of the messenger page.
 */
public class ActivitiesData {
}
