/*
 * Holds two optional flags for a GraphQL input object and writes only the flags that were set.
 * Each flag is an Input, which tracks whether a value was supplied separately from the value
 * itself. The Builder starts both flags absent. marshaller then emits a field only when its Input
 * is defined, so an unset flag is omitted rather than sent as null.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

import javax.annotation.Nullable;

public final class CommentConfigInput {
  private final Input<Boolean> reactionsEnabled;

  private final Input<Boolean> commentsEnabled;

  CommentConfigInput(Input<Boolean> reactionsEnabled, Input<Boolean> commentsEnabled) {
    this.reactionsEnabled = reactionsEnabled;
    this.commentsEnabled = commentsEnabled;
  }

  /**
   * Returns null both when the flag was never set and when it was set to null; the two cases can't
   * be told apart here.
   */
  @Nullable
  public Boolean reactionsEnabled() {
    return this.reactionsEnabled.value;
  }

  @Nullable
  public Boolean commentsEnabled() {
    return this.commentsEnabled.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Emission follows the defined flag, not the value, so a defined null is written as a null
        // boolean.
        if (reactionsEnabled.defined) {
          writer.writeBoolean("reactionsEnabled", reactionsEnabled.value);
        }
        if (commentsEnabled.defined) {
          writer.writeBoolean("commentsEnabled", commentsEnabled.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<Boolean> reactionsEnabled = Input.absent();

    private Input<Boolean> commentsEnabled = Input.absent();

    Builder() {
    }

    /**
     * fromNullable marks the field defined even for null, so passing null sends an explicit null,
     * while never calling this leaves the field out.
     */
    public CommentConfigInput.Builder reactionsEnabled(@Nullable Boolean reactionsEnabled) {
      this.reactionsEnabled = Input.<Boolean>fromNullable(reactionsEnabled);
      return this;
    }

    public CommentConfigInput.Builder commentsEnabled(@Nullable Boolean commentsEnabled) {
      this.commentsEnabled = Input.<Boolean>fromNullable(commentsEnabled);
      return this;
    }

    public CommentConfigInput build() {
      return new CommentConfigInput(reactionsEnabled, commentsEnabled);
    }
  }
}
