package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import app.api.UserApi2;
import app.net2.ResponseTransformer;
import base.app.AppContext;
import backend.Backend;
import core.model.lib.api.CurrentUser;
import core.model.lib.data.entity.UserEntity;
import testing.AppTest;

public class SessionTest extends AppTest {

    @Test
    public void staleTokenLogsInAgainAndRepeatsTheRequest() throws Exception {
        login("1001");
        String oldToken = CurrentUser.get().getSessionToken();
        backend.expireToken("1001");
        final UserEntity[] user = new UserEntity[1];
        AppContext.api(UserApi2.class).getViewInfo("1001", null, null)
                .compose(ResponseTransformer.<UserEntity>forType(UserEntity.class))
                .subscribe(u -> user[0] = u);
        await(() -> user[0] != null);
        assertEquals("用户1001", user[0].realmGet$nickname());
        assertNotEquals(oldToken, CurrentUser.get().getSessionToken());
        Backend.Request last = backend.requests.get(backend.requests.size() - 1);
        assertEquals(CurrentUser.get().getSessionToken(), last.headers.get("TOKEN"));
    }
}
