# Stand-in for the shop's Sentry server on 127.0.0.1:80: prints each stored event as a JSON line.
import gzip
import json
from http.server import BaseHTTPRequestHandler, HTTPServer


class Store(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != "/api/2/store/":
            self.send_error(404)
            return
        body = self.rfile.read(int(self.headers["Content-Length"]))
        if self.headers.get("Content-Encoding") == "gzip":
            body = gzip.decompress(body)
        event = json.loads(body)
        print(json.dumps(event), flush=True)
        answer = json.dumps({"id": event["event_id"]}).encode()
        self.send_response(200)
        self.send_header("Content-Length", str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)


server = HTTPServer(("127.0.0.1", 80), Store)
print("listening", flush=True)
server.serve_forever()
