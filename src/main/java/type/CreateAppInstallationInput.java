package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Describes a device installation for a GraphQL input. It mixes required fields, which are plain
 * values checked by the Builder and always written, with optional fields wrapped in Input, which
 * are written only when defined. Callers fill a Builder, call build() to run the null checks, and
 * pass marshaller() to the writer. The marshaller emits fields in declaration order and nests
 * appVersion, each club and currentClub through their own marshallers.
 */
public final class CreateAppInstallationInput {
  private final Input<String> id;

  @Nonnull
  private final String deviceName;

  @Nonnull
  private final String deviceModel;

  @Nonnull
  private final String os;

  @Nonnull
  private final String osVersion;

  @Nonnull
  private final String locale;

  @Nonnull
  private final String build;

  /**
   * Primitive, so the Builder can't detect it was never set; it then defaults to 0 and is still
   * written.
   */
  private final int appId;

  @Nonnull
  private final AppVersionInput appVersion;

  @Nonnull
  private final String installed;

  private final Input<List<ClubShortInput>> clubs;

  private final Input<ClubShortInput> currentClub;

  /**
   * Primitive like appId: it defaults to false when unset and is always written.
   */
  private final boolean pushEnabled;

  private final Input<String> endPointArn;

  private final Input<String> currentIdentity;

  private final Input<String> lastUsed;

  private final Input<Boolean> isLoggedIn;

  /**
   * Package-private, so instances come from the Builder, whose build() has already null-checked
   * the required references.
   */
  CreateAppInstallationInput(Input<String> id, @Nonnull String deviceName,
      @Nonnull String deviceModel, @Nonnull String os, @Nonnull String osVersion,
      @Nonnull String locale, @Nonnull String build, int appId, @Nonnull AppVersionInput appVersion,
      @Nonnull String installed, Input<List<ClubShortInput>> clubs,
      Input<ClubShortInput> currentClub, boolean pushEnabled, Input<String> endPointArn,
      Input<String> currentIdentity, Input<String> lastUsed, Input<Boolean> isLoggedIn) {
    this.id = id;
    this.deviceName = deviceName;
    this.deviceModel = deviceModel;
    this.os = os;
    this.osVersion = osVersion;
    this.locale = locale;
    this.build = build;
    this.appId = appId;
    this.appVersion = appVersion;
    this.installed = installed;
    this.clubs = clubs;
    this.currentClub = currentClub;
    this.pushEnabled = pushEnabled;
    this.endPointArn = endPointArn;
    this.currentIdentity = currentIdentity;
    this.lastUsed = lastUsed;
    this.isLoggedIn = isLoggedIn;
  }

  /**
   * Optional getters return null whether the field was left absent or set to null explicitly.
   */
  @Nullable
  public String id() {
    return this.id.value;
  }

  @Nonnull
  public String deviceName() {
    return this.deviceName;
  }

  @Nonnull
  public String deviceModel() {
    return this.deviceModel;
  }

  @Nonnull
  public String os() {
    return this.os;
  }

  @Nonnull
  public String osVersion() {
    return this.osVersion;
  }

  @Nonnull
  public String locale() {
    return this.locale;
  }

  @Nonnull
  public String build() {
    return this.build;
  }

  public int appId() {
    return this.appId;
  }

  @Nonnull
  public AppVersionInput appVersion() {
    return this.appVersion;
  }

  @Nonnull
  public String installed() {
    return this.installed;
  }

  @Nullable
  public List<ClubShortInput> clubs() {
    return this.clubs.value;
  }

  @Nullable
  public ClubShortInput currentClub() {
    return this.currentClub.value;
  }

  public boolean pushEnabled() {
    return this.pushEnabled;
  }

  @Nullable
  public String endPointArn() {
    return this.endPointArn.value;
  }

  @Nullable
  public String currentIdentity() {
    return this.currentIdentity.value;
  }

  @Nullable
  public String lastUsed() {
    return this.lastUsed.value;
  }

  @Nullable
  public Boolean isLoggedIn() {
    return this.isLoggedIn.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call returns a new marshaller that reads this object's final fields, so every call writes
   * the same output.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (id.defined) {
          writer.writeString("id", id.value);
        }
        // Required strings are written unconditionally; build() ensures none is null.
        writer.writeString("deviceName", deviceName);
        writer.writeString("deviceModel", deviceModel);
        writer.writeString("os", os);
        writer.writeString("osVersion", osVersion);
        writer.writeString("locale", locale);
        writer.writeString("build", build);
        writer.writeInt("appId", appId);
        // Nested input types write themselves through their own marshallers as sub-objects.
        writer.writeObject("appVersion", appVersion.marshaller());
        writer.writeString("installed", installed);
        if (clubs.defined) {
          // A defined but null list is written as null. Otherwise the ListWriter writes each club
          // as an object through its own marshaller, in list order.
          writer.writeList("clubs", clubs.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ClubShortInput $item : clubs.value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
        if (currentClub.defined) {
          // Same defined-versus-null handling as clubs, but for a single object.
          writer.writeObject("currentClub", currentClub.value != null ? currentClub.value.marshaller() : null);
        }
        // Always written, even if the Builder never set it.
        writer.writeBoolean("pushEnabled", pushEnabled);
        if (endPointArn.defined) {
          writer.writeString("endPointArn", endPointArn.value);
        }
        if (currentIdentity.defined) {
          writer.writeString("currentIdentity", currentIdentity.value);
        }
        if (lastUsed.defined) {
          writer.writeString("lastUsed", lastUsed.value);
        }
        if (isLoggedIn.defined) {
          writer.writeBoolean("isLoggedIn", isLoggedIn.value);
        }
      }
    };
  }

  /**
   * Optional fields start as Input.absent() so unset ones are omitted. Required references start
   * null and are rejected by build() if still unset.
   */
  public static final class Builder {
    private Input<String> id = Input.absent();

    @Nonnull
    private String deviceName;

    @Nonnull
    private String deviceModel;

    @Nonnull
    private String os;

    @Nonnull
    private String osVersion;

    @Nonnull
    private String locale;

    @Nonnull
    private String build;

    private int appId;

    @Nonnull
    private AppVersionInput appVersion;

    @Nonnull
    private String installed;

    private Input<List<ClubShortInput>> clubs = Input.absent();

    private Input<ClubShortInput> currentClub = Input.absent();

    private boolean pushEnabled;

    private Input<String> endPointArn = Input.absent();

    private Input<String> currentIdentity = Input.absent();

    private Input<String> lastUsed = Input.absent();

    private Input<Boolean> isLoggedIn = Input.absent();

    Builder() {
    }

    /**
     * Each optional setter uses fromNullable, so a null argument still marks the field defined and
     * it is written as null.
     */
    public Builder id(@Nullable String id) {
      this.id = Input.<String>fromNullable(id);
      return this;
    }

    public Builder deviceName(@Nonnull String deviceName) {
      this.deviceName = deviceName;
      return this;
    }

    public Builder deviceModel(@Nonnull String deviceModel) {
      this.deviceModel = deviceModel;
      return this;
    }

    public Builder os(@Nonnull String os) {
      this.os = os;
      return this;
    }

    public Builder osVersion(@Nonnull String osVersion) {
      this.osVersion = osVersion;
      return this;
    }

    public Builder locale(@Nonnull String locale) {
      this.locale = locale;
      return this;
    }

    public Builder build(@Nonnull String build) {
      this.build = build;
      return this;
    }

    /**
     * Nothing records whether this was called; build() can't reject a missing appId.
     */
    public Builder appId(int appId) {
      this.appId = appId;
      return this;
    }

    public Builder appVersion(@Nonnull AppVersionInput appVersion) {
      this.appVersion = appVersion;
      return this;
    }

    public Builder installed(@Nonnull String installed) {
      this.installed = installed;
      return this;
    }

    public Builder clubs(@Nullable List<ClubShortInput> clubs) {
      this.clubs = Input.<List<ClubShortInput>>fromNullable(clubs);
      return this;
    }

    public Builder currentClub(@Nullable ClubShortInput currentClub) {
      this.currentClub = Input.<ClubShortInput>fromNullable(currentClub);
      return this;
    }

    /**
     * As with appId, leaving this unset yields false without any error.
     */
    public Builder pushEnabled(boolean pushEnabled) {
      this.pushEnabled = pushEnabled;
      return this;
    }

    public Builder endPointArn(@Nullable String endPointArn) {
      this.endPointArn = Input.<String>fromNullable(endPointArn);
      return this;
    }

    public Builder currentIdentity(@Nullable String currentIdentity) {
      this.currentIdentity = Input.<String>fromNullable(currentIdentity);
      return this;
    }

    public Builder lastUsed(@Nullable String lastUsed) {
      this.lastUsed = Input.<String>fromNullable(lastUsed);
      return this;
    }

    public Builder isLoggedIn(@Nullable Boolean isLoggedIn) {
      this.isLoggedIn = Input.<Boolean>fromNullable(isLoggedIn);
      return this;
    }

    /**
     * Checks the eight required references in field order and stops at the first that is null, so
     * a builder missing both os and locale fails with the message for os only. The primitives
     * appId and pushEnabled aren't checked.
     */
    public CreateAppInstallationInput build() {
      Utils.checkNotNull(deviceName, "deviceName == null");
      Utils.checkNotNull(deviceModel, "deviceModel == null");
      Utils.checkNotNull(os, "os == null");
      Utils.checkNotNull(osVersion, "osVersion == null");
      Utils.checkNotNull(locale, "locale == null");
      Utils.checkNotNull(build, "build == null");
      Utils.checkNotNull(appVersion, "appVersion == null");
      Utils.checkNotNull(installed, "installed == null");
      // Argument order must match the constructor's parameter order. Several adjacent parameters
      // share the type String, so a swap would compile without error.
      return new CreateAppInstallationInput(id, deviceName, deviceModel, os, osVersion, locale, build, appId, appVersion, installed, clubs, currentClub, pushEnabled, endPointArn, currentIdentity, lastUsed, isLoggedIn);
    }
  }
}
