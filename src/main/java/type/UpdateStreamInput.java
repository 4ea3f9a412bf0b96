/*
 * Holds the arguments of a stream update and writes them as GraphQL input fields: the builder
 * collects them, build checks the id, and marshaller writes them through an InputFieldWriter. The
 * comment settings stay wrapped in an Input, so the request can tell a value never set from one
 * set to null.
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
 * GraphQL input of UpdateStreamMutation: the stream's id, always sent, and its comment settings,
 * sent only when set.
 */
public final class UpdateStreamInput {
  @Nonnull
  private final String id;

  /**
   * Absent means the field is left out of the request, while defined with a null value sends an
   * explicit null.
   */
  private final Input<CommentConfigInput> commentConfig;

  UpdateStreamInput(@Nonnull String id, Input<CommentConfigInput> commentConfig) {
    this.id = id;
    this.commentConfig = commentConfig;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nullable
  public CommentConfigInput commentConfig() {
    return this.commentConfig.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", id);
        if (commentConfig.defined) {
          writer.writeObject("commentConfig", commentConfig.value != null ? commentConfig.value.marshaller() : null);
        }
      }
    };
  }

  public static final class Builder {
    @Nonnull
    private String id;

    private Input<CommentConfigInput> commentConfig = Input.absent();

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public Builder commentConfig(@Nullable CommentConfigInput commentConfig) {
      // fromNullable marks the input defined even for null, so passing null sends an explicit null
      // rather than omitting the field.
      this.commentConfig = Input.<CommentConfigInput>fromNullable(commentConfig);
      return this;
    }

    public UpdateStreamInput build() {
      // Fails here, before any request, when id was never given.
      Utils.checkNotNull(id, "id == null");
      return new UpdateStreamInput(id, commentConfig);
    }
  }
}
