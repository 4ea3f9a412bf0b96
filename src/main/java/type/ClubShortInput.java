/*
 * Holds a required club id and an optional name for a GraphQL input. The name is wrapped in Input,
 * which records whether it was set at all. The marshaller writes id every time and writes name
 * only when it is defined.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * GraphQL input naming a club by id, with its name sent only when set.
 */
public final class ClubShortInput {
  @Nonnull
  private final String id;

  /**
   * Input keeps "never set" apart from "set to null", which decides whether the field is sent at
   * all.
   */
  private final Input<String> name;

  ClubShortInput(@Nonnull String id, Input<String> name) {
    this.id = id;
    this.name = name;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nullable
  public String name() {
    return this.name.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", id);
        // defined becomes true once name() is called on the builder, even with null. So name(null)
        // sends an explicit null, while never calling it leaves the field out.
        if (name.defined) {
          writer.writeString("name", name.value);
        }
      }
    };
  }

  public static final class Builder {
    @Nonnull
    private String id;

    /**
     * The name starts absent, so a builder that never calls name() leaves the field undefined.
     */
    private Input<String> name = Input.absent();

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public Builder name(@Nullable String name) {
      this.name = Input.<String>fromNullable(name);
      return this;
    }

    public ClubShortInput build() {
      // Only id is checked here; name may be absent or null.
      Utils.checkNotNull(id, "id == null");
      return new ClubShortInput(id, name);
    }
  }
}
