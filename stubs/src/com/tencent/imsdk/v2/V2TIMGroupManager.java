// Part of the stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2; an IM server can't be
// had): looks groups up in V2TIMManager's in-process store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    /** Result code of a group that doesn't exist. */
    public static final int ERR_GROUP_NOT_FOUND = 10010;

    V2TIMGroupManager() {
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            for (String id : groupIDList) {
                if (manager.groups.containsKey(id)) {
                    results.add(new V2TIMGroupInfoResult(0, "", new V2TIMGroupInfo(id, manager.groups.get(id))));
                } else {
                    results.add(new V2TIMGroupInfoResult(ERR_GROUP_NOT_FOUND, "group not found", null));
                }
            }
        }
        callback.onSuccess(results);
    }
}
