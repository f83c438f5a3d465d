<html><body>Page ${pageComponent.referenceKey}</body></html>
