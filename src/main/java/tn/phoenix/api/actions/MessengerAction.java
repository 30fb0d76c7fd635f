/*
 * Server request for one page of messenger activity, fifteen users per page, with a flag that
 * marks it as a counter request.
 */
package tn.phoenix.api.actions;

import tn.network.core.models.data.ActivitiesData;
import tn.network.core.models.data.ServerResponse;

public class MessengerAction extends ServerAction<ServerResponse<ActivitiesData>> {

    public static final int PAGE_USERS_COUNT = 15;

    private int page;
    private boolean isCounterRequest;

    public MessengerAction(int page) {
        super();
        this.page = page;
    }

    @Override
    public String getUrl() {
        // Pages are zero-based: page 2 gives offset 30 and limit 15.
        return "/messenger?offset=" + (page * PAGE_USERS_COUNT) + "&limit=" + PAGE_USERS_COUNT;
    }

    public int getPage() {
        return page;
    }

    public boolean isCounterRequest() {
        return isCounterRequest;
    }

    public void setCounterRequest(boolean isCounterRequest) {
        this.isCounterRequest = isCounterRequest;
    }
}
