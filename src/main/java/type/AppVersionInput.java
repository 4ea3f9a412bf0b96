/*
 * Holds the required version string of a GraphQL input. The Builder collects the value, build()
 * rejects a missing version, and the marshaller writes it under the field name "version".
 */
package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * GraphQL input of an app installation's version.
 */
public final class AppVersionInput {
  @Nonnull
  private final String version;

  /**
   * The constructor is package-private, so code outside the package creates instances through
   * builder().
   */
  AppVersionInput(@Nonnull String version) {
    this.version = version;
  }

  @Nonnull
  public String version() {
    return this.version;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("version", version);
      }
    };
  }

  public static final class Builder {
    @Nonnull
    private String version;

    Builder() {
    }

    public Builder version(@Nonnull String version) {
      this.version = version;
      return this;
    }

    public AppVersionInput build() {
      // A builder whose version was never set, or was set to null, fails here rather than later
      // when the input is marshalled.
      Utils.checkNotNull(version, "version == null");
      return new AppVersionInput(version);
    }
  }
}
