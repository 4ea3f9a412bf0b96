/*
 * Tests CreateAppInstallationInput's builder and marshaller. required() fills every field the
 * builder demands, and REQUIRED_JSON is the marshalled form of those fields in the marshaller's
 * own order. The tests check nested inputs and builder validation. They also check the difference
 * between optional fields that were never set, which are omitted, and fields set to null, which
 * are sent as null.
 */
package type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.albelix.example.UpdateStreamExample;

import java.util.Arrays;

import org.junit.Test;

public class CreateAppInstallationInputTest {

    private static CreateAppInstallationInput.Builder required() {
        return CreateAppInstallationInput.builder().deviceName("Pixel").deviceModel("P8").os("android").osVersion("15")
                .locale("en").build("42").appId(3).appVersion(AppVersionInput.builder().version("2.1").build()).installed("2026-12-01");
    }

    private static final String REQUIRED_JSON = "\"deviceName\":\"Pixel\",\"deviceModel\":\"P8\",\"os\":\"android\",\"osVersion\":\"15\","
            + "\"locale\":\"en\",\"build\":\"42\",\"appId\":3,\"appVersion\":{\"version\":\"2.1\"},\"installed\":\"2026-12-01\"";

    @Test
    public void marshalsRequiredFieldsAppVersionAndClubs() throws Exception {
        CreateAppInstallationInput input = required().pushEnabled(true)
                .clubs(Arrays.asList(ClubShortInput.builder().id("c1").name("Gym").build(), ClubShortInput.builder().id("c2").build()))
                .build();
        // The second club has only an id, so its name is omitted. pushEnabled follows clubs in the
        // output whatever order the builder calls were made in.
        assertEquals("{" + REQUIRED_JSON + ",\"clubs\":[{\"id\":\"c1\",\"name\":\"Gym\"},{\"id\":\"c2\"}],\"pushEnabled\":true}",
                UpdateStreamExample.toJson(input.marshaller()));
    }

    @Test
    public void buildWithoutDeviceNameFails() {
        // Setting deviceName to null makes build throw a NullPointerException with the message
        // "deviceName == null".
        NullPointerException error = assertThrows(NullPointerException.class, () -> required().deviceName(null).build());
        assertEquals("deviceName == null", error.getMessage());
    }

    @Test
    public void absentOptionalFieldsAreLeftOutAndExplicitNullsAreSent() throws Exception {
        // pushEnabled is never set here yet still appears as false, unlike the other optional
        // fields, which are simply omitted.
        assertEquals("{" + REQUIRED_JSON + ",\"pushEnabled\":false}", UpdateStreamExample.toJson(required().build().marshaller()));
        CreateAppInstallationInput nulls = required().id(null).clubs(null).currentClub(null).isLoggedIn(null).build();
        // Explicitly nulled fields appear as nulls in fixed positions: id before the required
        // fields, and clubs, currentClub and isLoggedIn around pushEnabled.
        assertEquals("{\"id\":null," + REQUIRED_JSON + ",\"clubs\":null,\"currentClub\":null,\"pushEnabled\":false,\"isLoggedIn\":null}",
                UpdateStreamExample.toJson(nulls.marshaller()));
    }
}
